create table t_user (
    id bigint primary key,
    create_time timestamp,
    update_time timestamp,
    is_delete boolean default false,
    name varchar(64),
    age int
);
